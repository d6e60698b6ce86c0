package app.model;

/** The listener type ItemGroup keeps as its meta; ItemGroup only holds it. */
public interface ItemClickListener {}
