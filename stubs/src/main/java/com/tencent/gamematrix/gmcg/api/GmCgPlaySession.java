/*
 * Stand-in for the cloud-game SDK's play session on an allocated device (the SDK is not served):
 * its data channel carries the game's messages to the app and the app's messages to the game. The
 * cloud game is not rebuilt: a run or a test plays it with gameSend and gameReceived.
 */
package com.tencent.gamematrix.gmcg.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GmCgPlaySession {
    public interface DataChannelListener {
        void onDataChannelMessage(String message);
    }

    private final List<String> toGame = new CopyOnWriteArrayList<>();
    private DataChannelListener listener;

    public void setDataChannelListener(DataChannelListener listener) {
        this.listener = listener;
    }

    public void sendDataChannelMessage(String message) {
        toGame.add(message);
    }

    /** The game sends a message to the app. */
    public void gameSend(String message) {
        if (listener != null) {
            listener.onDataChannelMessage(message);
        }
    }

    /** What the app has sent to the game. */
    public List<String> gameReceived() {
        return toGame;
    }
}
