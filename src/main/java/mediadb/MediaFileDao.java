package mediadb;

/** The DAO type that com.melvora.data.database.MediaFileDatabase hands out; no caller in the tree queries it. */
public interface MediaFileDao {}
