/*
 * Declares a public class with no fields, constructors or methods.
 */
package com.garlelia.lib;

public class ResFeed
{
}
