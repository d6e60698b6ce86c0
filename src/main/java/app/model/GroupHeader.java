package app.model;

/** The header type of an ItemGroup; ItemGroup only holds it. */
public final class GroupHeader {}
