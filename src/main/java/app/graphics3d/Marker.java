/*
 * Declares an empty package-private class with no members.
 */
package app.graphics3d;

class Marker {
}
