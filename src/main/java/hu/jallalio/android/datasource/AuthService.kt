/*
 * Declares an empty service class with no members or behaviour.
 */
package hu.jallalio.android.datasource

class AuthService
