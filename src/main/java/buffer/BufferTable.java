/*
 * Holds either a growable array of Allocation items or a view over a ByteBuffer laid out as a
 * table with a vtable, chosen by the constructor argument. In buffer form, init finds the vtable
 * from pos, and getSlot and getIndirect read offsets relative to it. In list form, addItem and
 * addAll append under the object's lock, and setPos moves pos and calls trim to cut the list back
 * when pos decreases. The Object-typed fields are cast per form, so each method works only on an
 * instance in the matching form.
 */
package buffer;

import java.nio.ByteBuffer;
import java.util.Arrays;

import render.MathUtils;
import render.Allocation;

public class BufferTable {
    public Object items;
    public int size;
    public Object buffer;
    public int pos;
    public int vtable;


    public BufferTable(int isbuffer) {
        if (isbuffer == 1) {
            size = 0;
            items = new Allocation[100];
            buffer = new Allocation[1];
        } else {
            if (EmptyTable.instance == null) {
                EmptyTable.instance = new EmptyTable();
            }
            items = EmptyTable.instance;
        }
    }
    public int getSlot(int i) {
        // Slot i is a byte offset into the vtable; any i at or past the vtable length returns 0.
        return (int) (i < size ? ((ByteBuffer)buffer).getShort(vtable + i) : 0);
    }

    public void init(int _pos, ByteBuffer b) {
        this.buffer = b;
        if (buffer != null) {
            pos = _pos;
            // The int at pos is a signed distance back to the vtable. Its first short is the
            // vtable's length in bytes, which bounds the byte offsets getSlot takes.
            vtable = pos - ((ByteBuffer)buffer).getInt(pos);
            size = ((ByteBuffer) buffer).getShort(vtable);
        } else {
            pos = 0;
            vtable = 0;
            size = 0;
        }
    }

    public int getIndirect(int offset) {
        int off = offset + pos;
        // Reads the int at pos+offset as a distance from that same spot and returns the int stored
        // there; e.g. pos 100, offset 4 and an int 20 at 104 return the int at 124.
        return ((ByteBuffer)buffer).getInt(off + ((ByteBuffer)buffer).getInt(off));
    }

    public synchronized void addItem(Allocation item) {
        ((Allocation[])buffer)[0] = item;
        addAll(((Allocation[])buffer));
    }

    public synchronized void addAll(Allocation[] array) {
        int index = 0;
        // Makes sure we have the capacity
        if (size + array.length >= ((Allocation[])items).length) {
            // Grows to twice the current length, or to exactly size+array.length when that is
            // larger.
            items = Arrays.copyOf(((Allocation[])items), Math.max(((Allocation[])items).length + ((Allocation[])items).length, size + array.length));
        }

        for (; index < array.length; index++) {
            byte[] s = array[index].data;
            ((Allocation[])items)[size++] = array[index];
        }

        // vtable counts down by the number of items added, and trim adds that count back to its
        // start index.
        vtable -= array.length;
        notifyAll();
    }


    public synchronized void setPos(int pos) {
        int previousPos = this.pos;
        this.pos = pos;
        if (pos < previousPos) {
            trim();
        }
    }

    public synchronized void trim() {
        // If ceilDivide returns c and three items were added (vtable -3), start is c+3; entries
        // from start to size are nulled and size becomes start, unless start is already at or past
        // size.
        int start = Math.max(0, MathUtils.ceilDivide(pos, 65536) - vtable);
        if (start >= size) return;
        Arrays.fill(((Allocation[])items), start, size, null);
        size = start;
    }


}
