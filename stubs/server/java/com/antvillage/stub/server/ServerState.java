/* Part of the API server stand-in (see ApiServer): its in-memory state. */
package com.antvillage.stub.server;

public final class ServerState {

    static ServerState seeded() {
        return new ServerState();
    }
}
