// Part of the backend stand-in: the mine tab: invoice titles and requests, comments, feedback, account cancellation.
package backend;

public class Mine {
    Mine(Backend backend) {
    }
}
