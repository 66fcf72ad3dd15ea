package com.ixtavio.ca.ui.web;

public final class R {

  private R() {
  }

  public static final class attr {

    private attr() {
    }
  }

  public static final class color {

    private color() {
    }
  }

  public static final class drawable {

    private drawable() {
    }
  }

  public static final class id {

    private id() {
    }
  }

  public static final class layout {

    private layout() {
    }
  }

  public static final class string {

    private string() {
    }
  }

  public static final class style {

    private style() {
    }
  }

  public static final class styleable {

    public static final int[] AdFlagCloseImageView = new int[]{2130970824, 2130970836};
    public static final int[] AdFlagCloseView = new int[]{2130970824, 2130970836};
    public static final int[] AdFlagCountDownView = new int[]{2130970811, 2130970823, 2130970835,
        2130970837, 2130970838};
    public static final int[] RoundFrameLayout = new int[]{2130969291, 2130969871, 2130970824,
        2130970834, 2130971006};
    public static final int[] SimpleImageView = new int[]{2130970812, 2130970825, 2130970826,
        2130970827, 2130970828, 2130970829, 2130970830, 2130970831, 2130970832, 2130970833,
        2130970834};

    private styleable() {
    }
  }
}
