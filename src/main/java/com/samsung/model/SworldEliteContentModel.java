/*
 * Declares an empty model type that holds no fields or methods.
 */
package com.samsung.model;

public class SworldEliteContentModel {
}
