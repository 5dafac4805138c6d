/*
 * One static int that any class can read or set; it starts at 0.
 */
package core;

/**
 * Resource flags read by MainActivity.
 */
public class ResourceIds {
    public static int flag;
}
