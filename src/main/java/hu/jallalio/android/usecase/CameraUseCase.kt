/*
 * Declares an empty use case class with no members.
 */
package hu.jallalio.android.usecase

class CameraUseCase
