// Stand-in for Crashlytics' analytics-events receiver (breadcrumbs from Firebase Analytics).
package app.analytics;

public final class AnalyticsEvents {
}
