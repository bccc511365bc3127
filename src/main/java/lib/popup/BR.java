package lib.popup;

/**
 * Ids of the data-binding variables of this library's layouts, as DataBinderMapperImpl names them.
 */
public class BR {
  public static final int _all = 0;

  public static final int model = 1;

  public static final int pw = 2;
}
