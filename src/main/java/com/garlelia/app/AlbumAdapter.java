/*
 * Declares an empty class with no fields or methods.
 */
package com.garlelia.app;

public class AlbumAdapter{

}
