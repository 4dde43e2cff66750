// Part of the backend stand-in: glass types, customisations and their prices (seed data), and BOM quotes.
package backend;

public class Quotes {
    Quotes(Backend backend) {
    }
}
