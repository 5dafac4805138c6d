// Stand-in for the render library's allocation: one block of bytes kept by buffer.BufferTable.
package render;

public class Allocation {
    public byte[] data;

    public Allocation(byte[] data) {
        this.data = data;
    }

    public Allocation(int size) {
        this(new byte[size]);
    }
}
