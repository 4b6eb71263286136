/*
 * Contract for objects that can report a name, a text and an int image value.
 */
package co.pellavel.interfaces;

public interface Resourceble {

    public String getName();

    public String getText();

    public int getImageRes();
}
