/*
 * Empty class with no fields or methods, so instances carry no state.
 */
package com.quavafen.cleaner.model;

public class ReservedModel {
}
