#!/usr/bin/env python3
"""Writes Wire 2.x message classes (com.squareup.wire.Message, a nested Builder and a
ProtoAdapter_X), the form of the tree's com.ixtavio.ca.mixadpb.proto classes, from a small JSON
spec. Usage: wiregen.py SPEC.json OUT_DIR   (one .java file per message)

Spec: {"package": "com.ixtavio.ca.mixadpb.proto",
       "messages": [{"name": "Msg", "doc": "...", "fields": [[name, tag, type, label, doc], ...]}]}
type: string int32 int64 uint32 uint64 sint32 sint64 fixed32 fixed64 bool float double bytes,
map<K,V> (K, V scalar or message), or a message class name (same package, or fully qualified).
label: optional (default) or repeated. doc: optional comment for the field.
"""
import json
import os
import sys

SCALARS = {
    # type: (java type, adapter, default literal)
    'string': ('String', 'ProtoAdapter.STRING', '""'),
    'bytes': ('ByteString', 'ProtoAdapter.BYTES', 'ByteString.EMPTY'),
    'int32': ('Integer', 'ProtoAdapter.INT32', '0'),
    'uint32': ('Integer', 'ProtoAdapter.UINT32', '0'),
    'sint32': ('Integer', 'ProtoAdapter.SINT32', '0'),
    'fixed32': ('Integer', 'ProtoAdapter.FIXED32', '0'),
    'int64': ('Long', 'ProtoAdapter.INT64', '0L'),
    'uint64': ('Long', 'ProtoAdapter.UINT64', '0L'),
    'sint64': ('Long', 'ProtoAdapter.SINT64', '0L'),
    'fixed64': ('Long', 'ProtoAdapter.FIXED64', '0L'),
    'bool': ('Boolean', 'ProtoAdapter.BOOL', 'false'),
    'float': ('Float', 'ProtoAdapter.FLOAT', '0.0f'),
    'double': ('Double', 'ProtoAdapter.DOUBLE', '0.0d'),
}


def adapter_of(t):
    if t in SCALARS:
        return SCALARS[t][1]
    return t + '.ADAPTER'


def adapter_ref(t, pkg):
    """The string form used in @WireField."""
    if t in SCALARS:
        return 'com.squareup.wire.ProtoAdapter#' + SCALARS[t][1].split('.')[-1]
    return (t if '.' in t else pkg + '.' + t) + '#ADAPTER'


def java_of(t):
    return SCALARS[t][0] if t in SCALARS else t


class F:
    def __init__(self, raw):
        self.name, self.tag, self.type = raw[0], raw[1], raw[2]
        self.label = raw[3] if len(raw) > 3 and raw[3] else 'optional'
        self.doc = raw[4] if len(raw) > 4 else None
        self.rep = self.label == 'repeated'
        self.map = self.type.startswith('map<')
        if self.map:
            k, v = self.type[4:-1].split(',')
            self.k, self.v = k.strip(), v.strip()
            self.jtype = 'Map<%s, %s>' % (java_of(self.k), java_of(self.v))
        elif self.rep:
            self.jtype = 'List<%s>' % java_of(self.type)
        else:
            self.jtype = java_of(self.type)
        self.msg = not self.map and self.type not in SCALARS

    @property
    def coll(self):
        return self.rep or self.map


def gen(pkg, m):
    name = m['name']
    fields = [F(x) for x in m['fields']]
    o = []
    w = o.append
    w('package %s;\n' % pkg)
    w('import com.squareup.wire.FieldEncoding;')
    w('import com.squareup.wire.Message;')
    w('import com.squareup.wire.ProtoAdapter;')
    w('import com.squareup.wire.ProtoReader;')
    w('import com.squareup.wire.ProtoWriter;')
    w('import com.squareup.wire.WireField;')
    w('import com.squareup.wire.internal.Internal;\n')
    w('import java.io.IOException;')
    if any(f.rep for f in fields):
        w('import java.util.List;')
    if any(f.map for f in fields):
        w('import java.util.Map;')
    w('\nimport okio.ByteString;\n')
    w('/**')
    for line in (m.get('doc') or 'Wire protobuf message.').split('\n'):
        w(' * ' + line)
    w(' * Unset singular fields stay null; lists and maps are never null. The DEFAULT_* constants are')
    w(' * for callers and are not applied automatically.')
    w(' */')
    w('public final class %s extends Message<%s, %s.Builder> {' % (name, name, name))
    w('    public static final ProtoAdapter<%s> ADAPTER = new ProtoAdapter_%s();\n' % (name, name))
    w('    private static final long serialVersionUID = 0L;\n')
    for f in fields:
        if not f.coll and not f.msg:
            w('    public static final %s DEFAULT_%s = %s;\n' % (f.jtype, f.name.upper(), SCALARS[f.type][2]))
    for f in fields:
        if f.doc:
            w('    /**\n     * %s\n     */' % f.doc)
        w('    @WireField(')
        w('            tag = %d,' % f.tag)
        if f.map:
            w('            keyAdapter = "%s",' % adapter_ref(f.k, pkg))
            w('            adapter = "%s"' % adapter_ref(f.v, pkg))
        elif f.rep:
            w('            adapter = "%s",' % adapter_ref(f.type, pkg))
            w('            label = WireField.Label.REPEATED')
        else:
            w('            adapter = "%s"' % adapter_ref(f.type, pkg))
        w('    )')
        w('    public final %s %s;\n' % (f.jtype, f.name))
    params = ', '.join('%s %s' % (f.jtype, f.name) for f in fields)
    args = ', '.join(f.name for f in fields)
    sep = ', ' if fields else ''
    w('    public %s(%s) {' % (name, params))
    w('        this(%s%sByteString.EMPTY);' % (args, sep))
    w('    }\n')
    w('    public %s(%s%sByteString unknownFields) {' % (name, params, sep))
    w('        super(ADAPTER, unknownFields);')
    for f in fields:
        if f.coll:
            w('        this.%s = Internal.immutableCopyOf("%s", %s);' % (f.name, f.name, f.name))
        else:
            w('        this.%s = %s;' % (f.name, f.name))
    w('    }\n')
    w('    @Override')
    w('    public Builder newBuilder() {')
    w('        Builder builder = new Builder();')
    for f in fields:
        if f.coll:
            w('        builder.%s = Internal.copyOf("%s", %s);' % (f.name, f.name, f.name))
        else:
            w('        builder.%s = %s;' % (f.name, f.name))
    w('        builder.addUnknownFields(unknownFields());')
    w('        return builder;')
    w('    }\n')
    w('    @Override')
    w('    public boolean equals(Object other) {')
    w('        if (other == this) return true;')
    w('        if (!(other instanceof %s)) return false;' % name)
    w('        %s o = (%s) other;' % (name, name))
    eq = ['unknownFields().equals(o.unknownFields())']
    for f in fields:
        eq.append('%s.equals(o.%s)' % (f.name, f.name) if f.coll else 'Internal.equals(%s, o.%s)' % (f.name, f.name))
    w('        return ' + '\n                && '.join(eq) + ';')
    w('    }\n')
    w('    @Override')
    w('    public int hashCode() {')
    w('        int result = hashCode;')
    w('        if (result == 0) {')
    w('            result = unknownFields().hashCode();')
    for f in fields:
        if f.coll:
            w('            result = result * 37 + %s.hashCode();' % f.name)
        else:
            w('            result = result * 37 + (%s != null ? %s.hashCode() : 0);' % (f.name, f.name))
    w('            hashCode = result;')
    w('        }')
    w('        return result;')
    w('    }\n')
    w('    @Override')
    w('    public String toString() {')
    w('        StringBuilder builder = new StringBuilder();')
    for f in fields:
        cond = '!%s.isEmpty()' % f.name if f.coll else '%s != null' % f.name
        w('        if (%s) builder.append(", %s=").append(%s);' % (cond, f.name, f.name))
    w('        return builder.replace(0, 2, "%s{").append(\'}\').toString();' % name)
    w('    }\n')
    # Builder
    w('    public static final class Builder extends Message.Builder<%s, Builder> {' % name)
    for f in fields:
        w('        public %s %s;\n' % (f.jtype, f.name))
    w('        public Builder() {')
    for f in fields:
        if f.rep:
            w('            %s = Internal.newMutableList();' % f.name)
        elif f.map:
            w('            %s = Internal.newMutableMap();' % f.name)
    w('        }\n')
    for f in fields:
        w('        public Builder %s(%s %s) {' % (f.name, f.jtype, f.name))
        if f.coll:
            w('            Internal.checkElementsNotNull(%s);' % f.name)
        w('            this.%s = %s;' % (f.name, f.name))
        w('            return this;')
        w('        }\n')
    w('        @Override')
    w('        public %s build() {' % name)
    w('            return new %s(%s%ssuper.buildUnknownFields());' % (name, args, sep))
    w('        }')
    w('    }\n')
    # Adapter
    w('    private static final class ProtoAdapter_%s extends ProtoAdapter<%s> {' % (name, name))
    for f in fields:
        if f.map:
            w('        private final ProtoAdapter<%s> %s = ProtoAdapter.newMapAdapter(%s, %s);\n'
              % (f.jtype, f.name, adapter_of(f.k), adapter_of(f.v)))
    w('        ProtoAdapter_%s() {' % name)
    w('            super(FieldEncoding.LENGTH_DELIMITED, %s.class);' % name)
    w('        }\n')

    def size(f):
        if f.map:
            return '%s.encodedSizeWithTag(%d, value.%s)' % (f.name, f.tag, f.name)
        if f.rep:
            return '%s.asRepeated().encodedSizeWithTag(%d, value.%s)' % (adapter_of(f.type), f.tag, f.name)
        return '(value.%s != null ? %s.encodedSizeWithTag(%d, value.%s) : 0)' % (f.name, adapter_of(f.type), f.tag, f.name)

    def enc(f):
        if f.map:
            return '%s.encodeWithTag(writer, %d, value.%s);' % (f.name, f.tag, f.name)
        if f.rep:
            return '%s.asRepeated().encodeWithTag(writer, %d, value.%s);' % (adapter_of(f.type), f.tag, f.name)
        return 'if (value.%s != null) %s.encodeWithTag(writer, %d, value.%s);' % (f.name, adapter_of(f.type), f.tag, f.name)

    def dec(f):
        if f.map:
            return 'builder.%s.putAll(%s.decode(reader));' % (f.name, f.name)
        if f.rep:
            return 'builder.%s.add(%s.decode(reader));' % (f.name, adapter_of(f.type))
        return 'builder.%s(%s.decode(reader));' % (f.name, adapter_of(f.type))

    w('        @Override')
    w('        public int encodedSize(%s value) {' % name)
    w('            return ' + ''.join(size(f) + '\n                    + ' for f in fields) + 'value.unknownFields().size();')
    w('        }\n')
    w('        @Override')
    w('        public void encode(ProtoWriter writer, %s value) throws IOException {' % name)
    for f in fields:
        w('            ' + enc(f))
    w('            writer.writeBytes(value.unknownFields());')
    w('        }\n')
    w('        @Override')
    w('        public %s decode(ProtoReader reader) throws IOException {' % name)
    w('            Builder builder = new Builder();')
    w('            long token = reader.beginMessage();')
    w('            for (int tag; (tag = reader.nextTag()) != -1; ) {')
    w('                switch (tag) {')
    for f in fields:
        w('                    case %d: %s break;' % (f.tag, dec(f)))
    w('                    default: {')
    w('                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();')
    w('                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);')
    w('                        builder.addUnknownField(tag, fieldEncoding, value);')
    w('                    }')
    w('                }')
    w('            }')
    w('            reader.endMessage(token);')
    w('            return builder.build();')
    w('        }\n')
    w('        @Override')
    w('        public %s redact(%s value) {' % (name, name))
    w('            Builder builder = value.newBuilder();')
    for f in fields:
        if f.msg and f.rep:
            w('            Internal.redactElements(builder.%s, %s.ADAPTER);' % (f.name, f.type))
        elif f.msg:
            w('            if (builder.%s != null) builder.%s = %s.ADAPTER.redact(builder.%s);' % (f.name, f.name, f.type, f.name))
    w('            builder.clearUnknownFields();')
    w('            return builder.build();')
    w('        }')
    w('    }')
    w('}')
    return '\n'.join(o) + '\n'


def main():
    spec = json.load(open(sys.argv[1], encoding='utf-8'))
    out = sys.argv[2]
    pkg = spec['package']
    d = os.path.join(out, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    for m in spec['messages']:
        with open(os.path.join(d, m['name'] + '.java'), 'w', encoding='utf-8') as fh:
            fh.write(gen(pkg, m))


if __name__ == '__main__':
    main()
