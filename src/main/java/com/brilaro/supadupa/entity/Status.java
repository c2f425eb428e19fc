/*
 * Two-state outcome of an operation: success or error.
 */
package com.brilaro.supadupa.entity;

public enum Status {
    SUCCESS,
    ERROR
}
