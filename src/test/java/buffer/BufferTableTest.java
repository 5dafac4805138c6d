/*
 * Checks BufferTable's reading of a table from a ByteBuffer, the growth of its allocation array,
 * trimming when the position moves back, and EmptyTable being shared by the other modes.
 */
package buffer;

import static org.junit.Assert.*;

import java.nio.ByteBuffer;

import org.junit.Test;

import render.Allocation;

public class BufferTableTest {

    /** Table at 4 whose vtable lies after it (distance -8): 6 bytes of slots, then a 99 past them; a pointer at 8 to 42. */
    static ByteBuffer table() {
        // Worked through: vtable = 4 - (-8) = 12; the short 6 at 12 is read as size, so slot 2
        // (byte 14) reads 4, while slot 6 (byte 18) is past size and reads 0 despite the 99;
        // getIndirect(4) takes the 16 stored at 8 and reads 42 at 8 + 16 = 24.
        return ByteBuffer.allocate(28).putInt(4, -8).putInt(8, 16)
                .putShort(12, (short) 6).putShort(14, (short) 4).putShort(18, (short) 99).putInt(24, 42);
    }

    static Allocation[] allocations(int n) {
        Allocation[] out = new Allocation[n];
        for (int i = 0; i < n; i++) out[i] = new Allocation(1);
        return out;
    }

    @Test
    public void initReadsTheVtableSlotsAndPointersAndNullResets() {
        BufferTable t = new BufferTable(0);
        t.init(4, table());
        assertEquals(12, t.vtable);
        assertEquals(6, t.size);
        assertEquals(4, t.getSlot(2));
        assertEquals(0, t.getSlot(6));
        assertEquals(42, t.getIndirect(4));
        // A null buffer resets position, vtable and size to 0, and slots then read 0.
        t.init(4, null);
        assertEquals(0, t.pos);
        assertEquals(0, t.vtable);
        assertEquals(0, t.size);
        assertEquals(0, t.getSlot(2));
    }

    @Test
    public void addingGrowsPastAHundredSlotsAtLeastDoublingAndCounts() {
        // Mode 1 is the growable kind holding an Allocation array.
        BufferTable t = new BufferTable(1);
        Allocation[] first = allocations(100);
        for (Allocation a : first) t.addItem(a);
        assertEquals(100, t.size);
        assertEquals(200, ((Allocation[]) t.items).length);
        assertSame(first[99], ((Allocation[]) t.items)[99]);
        // After 100 adds the array has 200 slots; 450 items exceed double (400), so it grows to
        // exactly 450; the 451st item doubles it to 900.
        t.addAll(allocations(350));
        assertEquals(450, t.size);
        assertEquals(450, ((Allocation[]) t.items).length);
        t.addItem(new Allocation(1));
        assertEquals(451, t.size);
        assertEquals(900, ((Allocation[]) t.items).length);
    }

    @Test
    public void onlyMovingBackwardsTrims() {
        BufferTable t = new BufferTable(1);
        Allocation[] added = allocations(4);
        t.addAll(added);
        t.vtable = 1;
        // Moving forward leaves size at 4; only moving back to the smaller position trims to 1 and
        // nulls the dropped slots.
        t.setPos(131073);
        assertEquals(4, t.size);
        t.setPos(65537);
        assertEquals(1, t.size);
        assertSame(added[0], ((Allocation[]) t.items)[0]);
        assertNull(((Allocation[]) t.items)[1]);
        assertNull(((Allocation[]) t.items)[3]);
    }

    @Test
    public void otherModesShareOneEmptyTable() {
        // Mode 0 and mode 2 get the very same EmptyTable object.
        Object shared = new BufferTable(0).items;
        assertTrue(shared instanceof EmptyTable);
        assertSame(shared, new BufferTable(2).items);
    }
}
