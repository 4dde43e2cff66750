// Part of the backend stand-in: the home tab: banners, summary, counters, notifications, deliveries by region, factories.
package backend;

public class Home {
    Home(Backend backend) {
    }
}
