package app.analytics
