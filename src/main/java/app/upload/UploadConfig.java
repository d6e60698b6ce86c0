/*
 * Mutable settings object for uploads and media capture, whose no-argument constructor gives most
 * fields fixed defaults. listener, entry, helper and taskList are never assigned there and start
 * as null. Final fields keep their defaults for the object's lifetime, while non-final ones such
 * as paused, mode, quality and lastError can be reassigned by other code. getListeners
 * synchronizes only the read of the field and hands out the live list.
 */
package app.upload;

import helpers.Helper;

import com.luck.picture.lib.style.PictureSelectorStyle;

import app.broadcast.BroadcastListener;

import com.luck.picture.lib.utils.SdkVersionUtils;



import java.util.ArrayList;

public final class UploadConfig {
    public boolean allowSkip;
    public final boolean allowRetry;
    public final boolean allowCache;
    public final int bufferCount;
    public PictureSelectorStyle callback;
    public final String cacheKey;
    public final String cachePath;
    public final ArrayList chunks;
    public boolean finished;
    public boolean autoStart;
    public final int durationSeconds;
    public final ArrayList errors;
    public final int frameRate;
    public String lastError;
    public final int maxSize;
    public boolean paused;
    public final boolean primary;
    public final boolean useHardware;
    public final boolean showProgress;
    public final boolean logEnabled;
    public final boolean lowMemory;
    public final boolean legacyDevice;
    public int quality;
    public final String tempPath;
    public final int threadCount;
    public final int initialIndex;
    public int step;
    public int offsetX;
    public final ArrayList frames;
    public final int minCount;
    public final int noneValue;
    public final int unsetValue;
    public final boolean keepAlive;
    public final boolean verbose;
    public final String jpegExtension;
    public final String mp4Extension;
    public final String jpegMimeType;
    public final String mp4MimeType;
    public final String outputDirectory;
    public final String outputName;
    public final String outputSuffix;
    public final ArrayList tasks;
    public int mode;
    public final boolean flipped;
    public final boolean prepared;
    public final ArrayList listeners;

    /**
     * Returns the stored list itself, so anything added through the result is visible to every
     * later caller of getListeners.
     */
    public final synchronized ArrayList getListeners() {
        return this.listeners;
    }
    public BroadcastListener listener;
    public Object entry;
    public Helper helper;
    public Object taskList;

    public UploadConfig() {
        new ArrayList();
        this.bufferCount = 2;
        // Each config gets its own new PictureSelectorStyle, and because callback is not final,
        // other code can replace it later.
        this.callback = new PictureSelectorStyle();
        this.quality = 9;
        this.offsetX = 0;
        this.step = 1;
        this.minCount = 1;
        this.noneValue = -2;
        this.unsetValue = -1;
        this.frameRate = 60;
        this.threadCount = 4;
        this.allowSkip = true;
        this.allowRetry = true;
        this.allowCache = true;
        this.finished = false;
        this.autoStart = true;
        this.keepAlive = true;
        this.verbose = true;
        this.jpegExtension = ".jpeg";
        this.mp4Extension = ".mp4";
        this.jpegMimeType = "image/jpeg";
        this.mp4MimeType = "video/mp4";
        this.outputDirectory = "";
        this.outputName = "";
        this.outputSuffix = "";
        // Each list field receives its own new empty ArrayList, so two configs never share a list.
        this.tasks = new ArrayList();
        this.cacheKey = "";
        this.cachePath = "";
        this.tempPath = "";
        this.lastError = "";
        this.durationSeconds = 60;
        this.useHardware = true;
        this.maxSize = -1;
        this.showProgress = true;
        this.logEnabled = true;
        this.lowMemory = true;
        // Evaluated once, when the config is built; later results from SdkVersionUtils.isQ() do not change
        // it.
        this.legacyDevice = !SdkVersionUtils.isQ();
        this.initialIndex = -1;
        this.paused = true;
        this.primary = true;
        this.mode = 1;
        // mode was set to 1 just above, so this compares 1 with 3 and flipped is true for every
        // new config; reassigning mode later does not update it.
        this.flipped = this.mode != 3;
        this.prepared = true;
        this.frames = new ArrayList();
        this.chunks = new ArrayList();
        this.errors = new ArrayList();
        // This is the list getListeners returns, and it starts empty.
        this.listeners = new ArrayList();
        // These final fields are declared below the constructor but must still be assigned in it,
        // as Java requires for final instance fields without initializers; they all get fixed
        // defaults.
        this.label = "";
        this.enabled = true;
        this.title = "";
        this.compact = true;
        this.strict = true;
        this.validated = true;
    }
    public final String label;
    public final boolean enabled;
    public final String title;
    public final boolean compact;
    public final boolean strict;
    public final boolean validated;
}
