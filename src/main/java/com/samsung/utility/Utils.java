/*
 * Declares an empty utility class that has no members.
 */
package com.samsung.utility;

public class Utils {
}
