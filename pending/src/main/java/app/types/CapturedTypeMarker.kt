/*
 * RigidTypeMarker subtype; TypeSystemContext exposes its capture status, constructor and lower
 * type.
 */
package app.types

interface CapturedTypeMarker : RigidTypeMarker
