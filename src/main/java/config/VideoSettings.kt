package config

/** The compression settings app.video.VideoFileHelper.buildOutputFile takes; it reads none of them. */
class VideoSettings
