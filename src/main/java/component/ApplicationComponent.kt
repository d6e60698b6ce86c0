package component

/**
 * Marks the class that holds the process-wide parts (the Application).
 */
interface ApplicationComponent
