/*
 * Holds one slide-menu entry's name, image resource id and text, and exposes them through the
 * Resourceble interface.
 */
package co.pellavel.views;

import co.pellavel.interfaces.Resourceble;

public class SlideMenuItem implements Resourceble{
    private String name;
    private int imageRes;
    private String text;

    /**
     * The text can only be set here, because it has no setter.
     */
    public SlideMenuItem(String name, int imageRes, String text) {
        super();
        this.name = name;
        this.imageRes = imageRes;
        this.text = text;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String  getText() {
        return text;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }
}
