package app.json.types;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Text becomes the boxed value of a wrapper type as of its primitive. */
public class PrimitiveTypesTest {

    @Test
    public void wrapperTypesAreParsed() {
        assertEquals(5, PrimitiveTypes.parseValue("5", Integer.class));
        assertEquals(Boolean.TRUE, PrimitiveTypes.parseValue("true", Boolean.class));
    }
}
