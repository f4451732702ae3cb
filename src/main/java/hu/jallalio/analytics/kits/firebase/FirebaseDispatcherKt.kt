package hu.jallalio.analytics.kits.firebase

private const val TAG = "FirebaseDispatcher"
