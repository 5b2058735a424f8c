/*
 * Defines a fixed table of thirty size tiers, built once when the class loads. Each tier has an
 * id, an overall width and height, a region width and height, and a Blocks value. The constructor
 * derives total from Blocks. Blocks pairs a base count with one or more Block entries, each giving
 * a count and a size. toString prints only the id.
 */
package app.table;

public final class SizeTier {

    /**
     * Ids run from 1 to 0x1E; in tiers 1 to 9 each region dimension is two less than the matching
     * overall one, while tier 0xA, for example, is 0x20 by 0x20 with 0xE by 0xE regions.
     */
    public static final SizeTier[] SIZES;
    public final int id;
    public final int width;
    public final int height;
    public final int regionWidth;
    public final int regionHeight;
    public final Blocks blocks;
    /**
     * Fixed at construction; tier 1 gives (3 + 5) * 1 = 8, and tier 0xF gives (0x66 + 0x2A) * 2 =
     * (102 + 42) * 2 = 288.
     */
    public final int total;

    public SizeTier( final int id , final int width , final int height , final int regionWidth , final int regionHeight , final Blocks blocks ) {

        super();
        this.id = id;
        this.width = width;
        this.height = height;
        this.regionWidth = regionWidth;
        this.regionHeight = regionHeight;
        this.blocks = blocks;
        // blocks and its entries array are dereferenced here, so a null Blocks or null entries
        // array throws NullPointerException during construction.
        final int baseCount = blocks.baseCount;
        final Block[] entries = blocks.entries;
        // Sum of (entry size + base count) * entry count over all entries.
        int sum = 0x0;
        // Tier 0x18 shows the multi-entry case: (156 + 62) * 8 = 1744 plus (155 + 62) * 2 = 434,
        // giving a total of 2178.
        for( final Block entry : entries ) {

            final int count = entry.count;
            // The base count is added once per entry count, not once per tier, so it scales with
            // count.
            sum += ( entry.size + baseCount ) * count;
        }
        this.total = sum;

    }

    @Override
    public final String toString() {

        // Two tiers print the same text only when their ids are equal.
        return String.valueOf( this.id );
    }

    static {

        // Ids run from 1 to 0x1E in array order, so a tier's index is id - 1. From id 0x19 on,
        // width and height differ. Tier 0x18 is built from two entries.
        SIZES = new SizeTier[] { new SizeTier( 0x1 , 0xA , 0xA , 0x8 , 0x8 , new Blocks( 0x5 , new Block( 0x1 , 0x3 , null ) ) ) , new SizeTier( 0x2 , 0xC , 0xC , 0xA , 0xA , new Blocks( 0x7 , new Block( 0x1 , 0x5 , null ) ) ) , new SizeTier( 0x3 , 0xE , 0xE , 0xC , 0xC , new Blocks( 0xA , new Block( 0x1 , 0x8 , null ) ) ) , new SizeTier( 0x4 , 0x10 , 0x10 , 0xE , 0xE , new Blocks( 0xC , new Block( 0x1 , 0xC , null ) ) ) , new SizeTier( 0x5 , 0x12 , 0x12 , 0x10 , 0x10 , new Blocks( 0xE , new Block( 0x1 , 0x12 , null ) ) ) , new SizeTier( 0x6 , 0x14 , 0x14 , 0x12 , 0x12 , new Blocks( 0x12 , new Block( 0x1 , 0x16 , null ) ) ) , new SizeTier( 0x7 , 0x16 , 0x16 , 0x14 , 0x14 , new Blocks( 0x14 , new Block( 0x1 , 0x1E , null ) ) ) , new SizeTier( 0x8 , 0x18 , 0x18 , 0x16 , 0x16 , new Blocks( 0x18 , new Block( 0x1 , 0x24 , null ) ) ) , new SizeTier( 0x9 , 0x1A , 0x1A , 0x18 , 0x18 , new Blocks( 0x1C , new Block( 0x1 , 0x2C , null ) ) ) , new SizeTier( 0xA , 0x20 , 0x20 , 0xE , 0xE , new Blocks( 0x24 , new Block( 0x1 , 0x3E , null ) ) ) , new SizeTier( 0xB , 0x24 , 0x24 , 0x10 , 0x10 , new Blocks( 0x2A , new Block( 0x1 , 0x56 , null ) ) ) , new SizeTier( 0xC , 0x28 , 0x28 , 0x12 , 0x12 , new Blocks( 0x30 , new Block( 0x1 , 0x72 , null ) ) ) , new SizeTier( 0xD , 0x2C , 0x2C , 0x14 , 0x14 , new Blocks( 0x38 , new Block( 0x1 , 0x90 , null ) ) ) , new SizeTier( 0xE , 0x30 , 0x30 , 0x16 , 0x16 , new Blocks( 0x44 , new Block( 0x1 , 0xAE , null ) ) ) , new SizeTier( 0xF , 0x34 , 0x34 , 0x18 , 0x18 , new Blocks( 0x2A , new Block( 0x2 , 0x66 , null ) ) ) , new SizeTier( 0x10 , 0x40 , 0x40 , 0xE , 0xE , new Blocks( 0x38 , new Block( 0x2 , 0x8C , null ) ) ) , new SizeTier( 0x11 , 0x48 , 0x48 , 0x10 , 0x10 , new Blocks( 0x24 , new Block( 0x4 , 0x5C , null ) ) ) , new SizeTier( 0x12 , 0x50 , 0x50 , 0x12 , 0x12 , new Blocks( 0x30 , new Block( 0x4 , 0x72 , null ) ) ) , new SizeTier( 0x13 , 0x58 , 0x58 , 0x14 , 0x14 , new Blocks( 0x38 , new Block( 0x4 , 0x90 , null ) ) ) , new SizeTier( 0x14 , 0x60 , 0x60 , 0x16 , 0x16 , new Blocks( 0x44 , new Block( 0x4 , 0xAE , null ) ) ) , new SizeTier( 0x15 , 0x68 , 0x68 , 0x18 , 0x18 , new Blocks( 0x38 , new Block( 0x6 , 0x88 , null ) ) ) , new SizeTier( 0x16 , 0x78 , 0x78 , 0x12 , 0x12 , new Blocks( 0x44 , new Block( 0x6 , 0xAF , null ) ) ) , new SizeTier( 0x17 , 0x84 , 0x84 , 0x14 , 0x14 , new Blocks( 0x3E , new Block( 0x8 , 0xA3 , null ) ) ) , new SizeTier( 0x18 , 0x90 , 0x90 , 0x16 , 0x16 , new Blocks( 0x3E , new Block( 0x8 , 0x9C , null ) , new Block( 0x2 , 0x9B , null ) ) ) , new SizeTier( 0x19 , 0x8 , 0x12 , 0x6 , 0x10 , new Blocks( 0x7 , new Block( 0x1 , 0x5 , null ) ) ) , new SizeTier( 0x1A , 0x8 , 0x20 , 0x6 , 0xE , new Blocks( 0xB , new Block( 0x1 , 0xA , null ) ) ) , new SizeTier( 0x1B , 0xC , 0x1A , 0xA , 0x18 , new Blocks( 0xE , new Block( 0x1 , 0x10 , null ) ) ) , new SizeTier( 0x1C , 0xC , 0x24 , 0xA , 0x10 , new Blocks( 0x12 , new Block( 0x1 , 0x16 , null ) ) ) , new SizeTier( 0x1D , 0x10 , 0x24 , 0xE , 0x10 , new Blocks( 0x18 , new Block( 0x1 , 0x20 , null ) ) ) , new SizeTier( 0x1E , 0x10 , 0x30 , 0xE , 0x16 , new Blocks( 0x1C , new Block( 0x1 , 0x31 , null ) ) ) };
    }

    /** A tier's base count and its entries. */
    public static final class Blocks {
        /**
         * Added to every entry's size before the product with that entry's count.
         */
        public final int baseCount;
        /**
         * Kept exactly as the varargs array passed in; the constructor makes no copy.
         */
        public final Block[] entries;

        public Blocks( final int baseCount , final Block... entries ) {
            this.baseCount = baseCount;
            this.entries = entries;
        }
    }

    /** count entries of the given size; the third argument is unused. */
    public static final class Block {
        /**
         * Multiplier applied to (size + baseCount) when SizeTier sums its total.
         */
        public final int count;
        public final int size;

        public Block( final int count , final int size , final Object unused ) {
            this.count = count;
            this.size = size;
        }
    }
}
