package app.log;

import Ad.m_2;

import android.util.Log;

import java.util.logging.Level;
import java.util.logging.Logger;

// Kind 0 writes to the Android log with the target string as prefix; other kinds forward to the java.util.logging Logger in target.
public final class LogSink extends m_2 {
    /**
     * Not set by the constructor. It must hold a String for kind 0 and a Logger for other kinds
     * before K is called.
     */
    public Object target;
    public final int kind;

    public LogSink(int kind) {
        super();
        this.kind = kind;
    }


    @Override
    public final void K(String str) {
        switch (this.kind) {
            case 0:
                Log.d("isoparser", (String) this.target + ":" + str);
                return;
            default:
                ((Logger) this.target).log(Level.FINE, str);
                return;
        }
    }

}
