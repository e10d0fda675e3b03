/*
 * Holds one selectable action: a display name, an image resource id used as its icon, and a
 * command path string. The constructor takes the path first, then name, then image.
 */
package com.belmefen.teslawear.model;

public class Option {
    private String name;
    private String commandPath;
    private int image;

    public Option(String commandPath, String name, int image) {
        this.commandPath = commandPath;
        this.name = name;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCommandPath() {
        return commandPath;
    }

    public void setCommandPath(String commandPath) {
        this.commandPath = commandPath;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
