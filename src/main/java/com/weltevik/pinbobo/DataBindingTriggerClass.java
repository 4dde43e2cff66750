/*
 * Empty class with no fields or methods; only its type exists.
 */
package com.weltevik.pinbobo;

public class DataBindingTriggerClass {
}
