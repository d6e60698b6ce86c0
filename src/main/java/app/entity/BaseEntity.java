package app.entity;

/** The base that app.tracks.AbstractEntity extends; it declares nothing either. */
public abstract class BaseEntity {}
