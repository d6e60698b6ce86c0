/*
 * Abstract subclass of BaseEntity that adds no fields or methods.
 */
package app.tracks;

import app.entity.BaseEntity;

public abstract class AbstractEntity extends BaseEntity {}
