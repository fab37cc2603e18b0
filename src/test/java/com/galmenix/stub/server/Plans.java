package com.galmenix.stub.server;

/**
 * Plans granted by the tests alone, as a paid trade or a service card would grant them: the pay
 * stand-ins answer unpaid, so a test that begins behind a plan's check holds the plan through this.
 */
public final class Plans {
    private Plans() {
    }

    /** The user's family holds the plan of that productServiceId (StubServer.json "products"). */
    public static void grant(StubServer server, String userToken, int productId) {
        synchronized (server) {
            server.products.grant(server.user(userToken), productId);
        }
    }
}
