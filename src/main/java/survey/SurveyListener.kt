package survey

/** Marks the host of the rating lists (ActivityServiceSurveyRecord). */
interface SurveyListener
