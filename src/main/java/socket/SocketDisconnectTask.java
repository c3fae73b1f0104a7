package socket;

import io.socket.client.Socket;

/** Closes the chat socket; run on the socket's event thread. */
public final class SocketDisconnectTask implements Runnable {
    public final Socket socket;

    public SocketDisconnectTask(Socket socket) {
        this.socket = socket;
    }

    @Override
    public void run() {
        socket.disconnect();
    }
}
