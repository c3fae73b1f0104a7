package socket;

import io.socket.client.Socket;

/** Opens the chat socket; run on the socket's event thread. */
public final class SocketConnectTask implements Runnable {
    public final Socket socket;

    public SocketConnectTask(Socket socket) {
        this.socket = socket;
    }

    @Override
    public void run() {
        socket.connect();
    }
}
