/*
 * Empty base for model classes, adding no state or behaviour.
 */
package com.pellavia.mfexam.base;

public class BaseModel {
}
