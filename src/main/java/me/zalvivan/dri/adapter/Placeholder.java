/*
 * Declares an empty package-private class with no fields or methods.
 */
package me.zalvivan.dri.adapter;

class Placeholder {}
