/*
 * Member-free marker between SimpleTypeMarker and CapturedTypeMarker in the marker hierarchy.
 */
package app.types

interface RigidTypeMarker : SimpleTypeMarker
