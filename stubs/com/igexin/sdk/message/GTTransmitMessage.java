// Stand-in for the Getui push SDK (com.igexin.sdk), which no public registry serves: a pass-through
// push as the SDK hands it to GTIntentService, holding the sender's payload bytes.
package com.igexin.sdk.message;

public class GTTransmitMessage {
    private final byte[] payload;

    public GTTransmitMessage(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
