package com.samsung.model;

/**
 * Reply of confirmSerialNumber; its body is not read.
 */
public class SerialNumberConfirmModel {
}
