/*
 * Lets callers fetch an item by int position, typed only as Object.
 */
package com.samsung.interfaces;

public interface ObjectAtPositionInterface {

    Object getObjectAtPosition(int position);
}
