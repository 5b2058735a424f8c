/*
 * Immutable value holding an integer id, a text and three optional values: a second id, a second
 * text and a third text. The full constructor takes a mask that can force the optional values to
 * null. The shorter overloads delegate to it with mask 0 and null for anything they omit. equals,
 * hashCode and toString all use the same five fields in the same order, so two items are equal
 * only when every field matches, with null matching null.
 */
package app.ui.callback;

import kotlin.jvm.internal.Intrinsics;

public final class BaseComboBoxItem {

    public final int id;
    public final String text;
    public final Integer secondId;
    public final String secondText;
    public final String thirdText;

    // Bits 0x4, 0x8 and 0x10 of the mask leave the optional values null.
    public BaseComboBoxItem( final int id , final String text , final Integer secondId , final String secondText , final String thirdText , final int mask ) {

        super();
        this.id = id;
        this.text = text;
        // Example: mask 0x14 sets bits 0x4 and 0x10, so it nulls secondId and thirdText but keeps
        // secondText; the bits 0x1 and 0x2 have no effect.
        this.secondId = ( mask & 0x4 ) != 0x0 ? null : secondId;
        this.secondText = ( mask & 0x8 ) != 0x0 ? null : secondText;
        this.thirdText = ( mask & 0x10 ) != 0x0 ? null : thirdText;
    }

    // The forms Kotlin callers use, whose optional values default to null.
    public BaseComboBoxItem( final int id , final String text ) {

        // Mask 0 clears nothing, so every value passed is stored unchanged.
        this( id , text , null , null , null , 0 );
    }

    public BaseComboBoxItem( final int id , final String text , final Integer secondId ) {

        this( id , text , secondId , null , null , 0 );
    }

    public BaseComboBoxItem( final int id , final String text , final Integer secondId , final String secondText ) {

        this( id , text , secondId , secondText , null , 0 );
    }

    public BaseComboBoxItem( final int id , final String text , final Integer secondId , final String secondText , final String thirdText ) {

        this( id , text , secondId , secondText , thirdText , 0 );
    }

    @Override
    public final String toString() {

        return "BaseComboBoxItem(id=" + this.id + ", text=" + this.text + ", secondId=" + this.secondId + ", secondText=" + this.secondText + ", thirdText=" + this.thirdText + ')';
    }

    @Override
    public final int hashCode() {

        // Folds id, text, secondId, secondText and thirdText with multiplier 31, using 0 for null;
        // id 2 with all else null gives 2 * 31^4 = 1847042. Larger values wrap silently in int
        // arithmetic.
        final int j = ( this.id * 31 + ( ( this.text == null ) ? 0x0 : this.text.hashCode() ) ) * 31;
        final Integer secondId = this.secondId;
        final int n1 = ( j + ( ( secondId == null ) ? 0x0 : secondId.hashCode() ) ) * 31;
        final int n2 = ( n1 + ( ( this.secondText == null ) ? 0x0 : this.secondText.hashCode() ) ) * 31;
        return n2 + ( ( this.thirdText == null ) ? 0x0 : this.thirdText.hashCode() );
    }

    @Override
    public final boolean equals( final Object o ) {

        if ( this == o ) {

            return true;
        }
        // instanceof is false for null, so equals(null) returns false instead of throwing.
        if ( !( o instanceof BaseComboBoxItem ) ) {

            return false;
        }
        final BaseComboBoxItem other = (BaseComboBoxItem) o;
        if ( this.id != other.id ) {

            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // argument.
        if ( !Intrinsics.areEqual( this.text , other.text ) ) {

            return false;
        }
        if ( !Intrinsics.areEqual( this.secondId , other.secondId ) ) {

            return false;
        }
        if ( !Intrinsics.areEqual( this.secondText , other.secondText ) ) {

            return false;
        }
        if ( !Intrinsics.areEqual( this.thirdText , other.thirdText ) ) {

            return false;
        }
        return true;
    }
}
