#!/usr/bin/env python3
"""Writes proto2 message classes in the older GeneratedMessage form the project's Pb* classes use
(parsing constructors, FieldAccessorTable, descriptor built from serialized data), from a small
JSON spec. Usage: pbgen.py SPEC.json OUT_DIR

Spec: {"proto": "pb_x.proto", "package": "com.heytap...pb", "outer": "PbX",
       "deps": [{"proto": "pb_y.proto", "outer": "com.heytap...PbY"}],
       "messages": [{"name": "Msg", "fields": [[name, number, type, label], ...]}]}
type: string int32 int64 uint32 uint64 sint32 sint64 bool float double bytes, or a message
name (".full.Name" for another file's message, with "java" giving its Java class), label:
optional (default) or repeated.
"""
import json
import os
import sys

SCALARS = {
    # type: (java, boxed, default, wire, proto type enum, read, write-size, write)
    'string': ('java.lang.String', 'java.lang.String', '""', 2, 9, None, None, None),
    'bytes': ('com.google.protobuf.ByteString', 'com.google.protobuf.ByteString',
              'com.google.protobuf.ByteString.EMPTY', 2, 12, 'readBytes', 'Bytes', 'writeBytes'),
    'int32': ('int', 'java.lang.Integer', '0', 0, 5, 'readInt32', 'Int32', 'writeInt32'),
    'int64': ('long', 'java.lang.Long', '0L', 0, 3, 'readInt64', 'Int64', 'writeInt64'),
    'uint32': ('int', 'java.lang.Integer', '0', 0, 13, 'readUInt32', 'UInt32', 'writeUInt32'),
    'uint64': ('long', 'java.lang.Long', '0L', 0, 4, 'readUInt64', 'UInt64', 'writeUInt64'),
    'sint32': ('int', 'java.lang.Integer', '0', 0, 17, 'readSInt32', 'SInt32', 'writeSInt32'),
    'sint64': ('long', 'java.lang.Long', '0L', 0, 18, 'readSInt64', 'SInt64', 'writeSInt64'),
    'bool': ('boolean', 'java.lang.Boolean', 'false', 0, 8, 'readBool', 'Bool', 'writeBool'),
    'float': ('float', 'java.lang.Float', '0F', 5, 2, 'readFloat', 'Float', 'writeFloat'),
    'double': ('double', 'java.lang.Double', '0D', 1, 1, 'readDouble', 'Double', 'writeDouble'),
}


# ---- descriptor serialization (FileDescriptorProto) ----
def varint(n):
    out = bytearray()
    while True:
        b = n & 0x7f
        n >>= 7
        if n:
            out.append(b | 0x80)
        else:
            out.append(b)
            return bytes(out)


def fld_bytes(num, data):
    return varint((num << 3) | 2) + varint(len(data)) + data


def fld_str(num, s):
    return fld_bytes(num, s.encode('utf-8'))


def fld_int(num, v):
    return varint(num << 3) + varint(v)


def file_descriptor(spec):
    out = fld_str(1, spec['proto']) + fld_str(2, spec['package'])
    for d in spec.get('deps', []):
        out += fld_str(3, d['proto'])
    for m in spec['messages']:
        mb = fld_str(1, m['name'])
        for f in m['fields']:
            name, num, typ = f[0], f[1], f[2]
            label = f[3] if len(f) > 3 else 'optional'
            fb = fld_str(1, name) + fld_int(3, num) + fld_int(4, 3 if label == 'repeated' else 1)
            if typ in SCALARS:
                fb += fld_int(5, SCALARS[typ][4])
            else:
                fb += fld_int(5, 11)
                tn = typ if typ.startswith('.') else '.' + spec['package'] + '.' + typ
                fb += fld_str(6, tn)
            mb += fld_bytes(2, fb)
        out += fld_bytes(4, mb)
    return out


def java_string_literal(data):
    parts, cur = [], ''
    for b in data:
        c = chr(b)
        if c == '"':
            e = '\\"'
        elif c == '\\':
            e = '\\\\'
        elif 32 <= b < 127:
            e = c
        else:
            e = '\\%03o' % b
        cur += e
        if len(cur) >= 60:
            parts.append(cur)
            cur = ''
    if cur:
        parts.append(cur)
    return ' +\n      '.join('"%s"' % p for p in parts)


def camel(name):
    return name[0].upper() + name[1:]


class Field:
    def __init__(self, spec, msgs_local, f, index):
        self.name, self.num, self.typ = f[0], f[1], f[2]
        self.label = f[3] if len(f) > 3 else 'optional'
        self.rep = self.label == 'repeated'
        self.cap = camel(self.name)
        self.var = self.name[0].lower() + self.name[1:] + '_'
        self.index = index
        self.is_msg = self.typ not in SCALARS
        self.is_str = self.typ == 'string'
        if self.is_msg:
            if len(f) > 4:
                self.jtype = f[4]
            elif self.typ.startswith('.'):
                raise SystemExit('foreign type %s needs a Java class' % self.typ)
            else:
                self.jtype = self.typ
            self.boxed = self.jtype
            self.default = self.jtype + '.getDefaultInstance()'
            self.wire = 2
        else:
            s = SCALARS[self.typ]
            self.jtype, self.boxed, self.default, self.wire = s[0], s[1], s[2], s[3]
            self.read, self.size, self.write = s[5], s[6], s[7]
        self.tag = (self.num << 3) | self.wire
        self.packed_tag = (self.num << 3) | 2


def gen_message(spec, m, mi, outer):
    pkg_us = spec['package'].replace('.', '_')
    name = m['name']
    dvar = 'internal_static_%s_%s_descriptor' % (pkg_us, name)
    tvar = 'internal_static_%s_%s_fieldAccessorTable' % (pkg_us, name)
    fields = [Field(spec, None, f, i) for i, f in enumerate(m['fields'])]
    singles = [f for f in fields if not f.rep]
    bit = {f.name: 1 << i for i, f in enumerate(singles)}
    L = []
    a = L.append
    # ---- OrBuilder interface ----
    a('  public interface %sOrBuilder extends com.google.protobuf.MessageOrBuilder {' % name)
    for f in fields:
        if f.rep:
            if f.is_str:
                a('    java.util.List<java.lang.String> get%sList();' % f.cap)
                a('    int get%sCount();' % f.cap)
                a('    java.lang.String get%s(int index);' % f.cap)
                a('    com.google.protobuf.ByteString get%sBytes(int index);' % f.cap)
            else:
                a('    java.util.List<%s> get%sList();' % (f.boxed, f.cap))
                a('    int get%sCount();' % f.cap)
                a('    %s get%s(int index);' % (f.jtype, f.cap))
                if f.is_msg:
                    a('    java.util.List<? extends %sOrBuilder> get%sOrBuilderList();' % (f.jtype, f.cap))
                    a('    %sOrBuilder get%sOrBuilder(int index);' % (f.jtype, f.cap))
        else:
            a('    boolean has%s();' % f.cap)
            a('    %s get%s();' % (f.jtype, f.cap))
            if f.is_str:
                a('    com.google.protobuf.ByteString get%sBytes();' % f.cap)
            if f.is_msg:
                a('    %sOrBuilder get%sOrBuilder();' % (f.jtype, f.cap))
    a('  }')
    # ---- message ----
    a('  public static final class %s extends com.google.protobuf.GeneratedMessage implements %sOrBuilder {' % (name, name))
    a('    private static final long serialVersionUID = 0L;')
    a('    private static final %s defaultInstance;' % name)
    a('    private final com.google.protobuf.UnknownFieldSet unknownFields;')
    a('    private int bitField0_;')
    for f in fields:
        if f.rep:
            t = 'java.lang.String' if f.is_str else f.boxed
            a('    private java.util.List<%s> %s;' % (t, f.var))
        elif f.is_str:
            a('    private java.lang.Object %s;' % f.var)
        else:
            a('    private %s %s;' % (f.jtype, f.var))
    a('    private byte memoizedIsInitialized = -1;')
    a('    private int memoizedSerializedSize = -1;')
    for f in fields:
        a('    public static final int %s_FIELD_NUMBER = %d;' % (upper(f.name), f.num))
    a('')
    a('    private %s(com.google.protobuf.GeneratedMessage.Builder<?> builder) {' % name)
    a('      super(builder);')
    a('      this.unknownFields = builder.getUnknownFields();')
    a('    }')
    a('')
    a('    private %s(boolean noInit) {' % name)
    a('      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();')
    a('    }')
    a('')
    a('    public static %s getDefaultInstance() {' % name)
    a('      return defaultInstance;')
    a('    }')
    a('')
    a('    public %s getDefaultInstanceForType() {' % name)
    a('      return defaultInstance;')
    a('    }')
    a('')
    a('    @java.lang.Override')
    a('    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {')
    a('      return this.unknownFields;')
    a('    }')
    a('')
    # parsing constructor
    a('    private %s(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)' % name)
    a('        throws com.google.protobuf.InvalidProtocolBufferException {')
    a('      initFields();')
    a('      int mutable_bitField0_ = 0;')
    a('      com.google.protobuf.UnknownFieldSet.Builder unknownFields = com.google.protobuf.UnknownFieldSet.newBuilder();')
    a('      try {')
    a('        boolean done = false;')
    a('        while (!done) {')
    a('          int tag = input.readTag();')
    a('          switch (tag) {')
    a('            case 0:')
    a('              done = true;')
    a('              break;')
    for ri, f in enumerate([x for x in fields if x.rep]):
        pass
    rep_bits = {f.name: 1 << i for i, f in enumerate([x for x in fields if x.rep])}  # noqa
    for f in fields:
        a('            case %d: {' % f.tag)
        if f.rep:
            rb = rep_bits[f.name]
            t = 'java.lang.String' if f.is_str else f.boxed
            a('              if ((mutable_bitField0_ & 0x%x) != 0x%x) {' % (rb, rb))
            a('                %s = new java.util.ArrayList<%s>();' % (f.var, t))
            a('                mutable_bitField0_ |= 0x%x;' % rb)
            a('              }')
            if f.is_msg:
                a('              %s.add(input.readMessage(%s.PARSER, extensionRegistry));' % (f.var, f.jtype))
            elif f.is_str:
                a('              %s.add(input.readBytes().toStringUtf8());' % f.var)
            else:
                a('              %s.add(input.%s());' % (f.var, f.read))
            a('              break;')
            a('            }')
            if not f.is_msg and not f.is_str and f.typ != 'bytes':
                a('            case %d: {' % f.packed_tag)
                a('              int length = input.readRawVarint32();')
                a('              int limit = input.pushLimit(length);')
                a('              if ((mutable_bitField0_ & 0x%x) != 0x%x && input.getBytesUntilLimit() > 0) {' % (rb, rb))
                a('                %s = new java.util.ArrayList<%s>();' % (f.var, f.boxed))
                a('                mutable_bitField0_ |= 0x%x;' % rb)
                a('              }')
                a('              while (input.getBytesUntilLimit() > 0) {')
                a('                %s.add(input.%s());' % (f.var, f.read))
                a('              }')
                a('              input.popLimit(limit);')
                a('              break;')
                a('            }')
        else:
            b = bit[f.name]
            if f.is_msg:
                a('              %s.Builder subBuilder = null;' % f.jtype)
                a('              if (((bitField0_ & 0x%x) == 0x%x)) {' % (b, b))
                a('                subBuilder = %s.toBuilder();' % f.var)
                a('              }')
                a('              %s = input.readMessage(%s.PARSER, extensionRegistry);' % (f.var, f.jtype))
                a('              if (subBuilder != null) {')
                a('                subBuilder.mergeFrom(%s);' % f.var)
                a('                %s = subBuilder.buildPartial();' % f.var)
                a('              }')
                a('              bitField0_ |= 0x%x;' % b)
            elif f.is_str:
                a('              bitField0_ |= 0x%x;' % b)
                a('              %s = input.readBytes();' % f.var)
            else:
                a('              bitField0_ |= 0x%x;' % b)
                a('              %s = input.%s();' % (f.var, f.read))
            a('              break;')
            a('            }')
    a('            default: {')
    a('              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {')
    a('                done = true;')
    a('              }')
    a('              break;')
    a('            }')
    a('          }')
    a('        }')
    a('      } catch (com.google.protobuf.InvalidProtocolBufferException e) {')
    a('        throw e.setUnfinishedMessage(this);')
    a('      } catch (java.io.IOException e) {')
    a('        throw new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);')
    a('      } finally {')
    for f in fields:
        if f.rep:
            rb = rep_bits[f.name]
            a('        if ((mutable_bitField0_ & 0x%x) == 0x%x) {' % (rb, rb))
            a('          %s = java.util.Collections.unmodifiableList(%s);' % (f.var, f.var))
            a('        }')
    a('        this.unknownFields = unknownFields.build();')
    a('        makeExtensionsImmutable();')
    a('      }')
    a('    }')
    a('')
    a('    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {')
    a('      return %s.%s;' % (outer, dvar))
    a('    }')
    a('')
    a('    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {')
    a('      return %s.%s.ensureFieldAccessorsInitialized(%s.class, %s.Builder.class);' % (outer, tvar, name, name))
    a('    }')
    a('')
    a('    public static com.google.protobuf.Parser<%s> PARSER = new com.google.protobuf.AbstractParser<%s>() {' % (name, name))
    a('      public %s parsePartialFrom(com.google.protobuf.CodedInputStream input,' % name)
    a('          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {')
    a('        return new %s(input, extensionRegistry);' % name)
    a('      }')
    a('    };')
    a('')
    a('    @java.lang.Override')
    a('    public com.google.protobuf.Parser<%s> getParserForType() {' % name)
    a('      return PARSER;')
    a('    }')
    a('')
    # accessors
    for f in fields:
        if f.rep:
            if f.is_str:
                a('    public java.util.List<java.lang.String> get%sList() {' % f.cap)
                a('      return %s;' % f.var)
                a('    }')
                a('    public int get%sCount() {' % f.cap)
                a('      return %s.size();' % f.var)
                a('    }')
                a('    public java.lang.String get%s(int index) {' % f.cap)
                a('      return %s.get(index);' % f.var)
                a('    }')
                a('    public com.google.protobuf.ByteString get%sBytes(int index) {' % f.cap)
                a('      return com.google.protobuf.ByteString.copyFromUtf8(%s.get(index));' % f.var)
                a('    }')
            else:
                a('    public java.util.List<%s> get%sList() {' % (f.boxed, f.cap))
                a('      return %s;' % f.var)
                a('    }')
                if f.is_msg:
                    a('    public java.util.List<? extends %sOrBuilder> get%sOrBuilderList() {' % (f.jtype, f.cap))
                    a('      return %s;' % f.var)
                    a('    }')
                a('    public int get%sCount() {' % f.cap)
                a('      return %s.size();' % f.var)
                a('    }')
                a('    public %s get%s(int index) {' % (f.jtype, f.cap))
                a('      return %s.get(index);' % f.var)
                a('    }')
                if f.is_msg:
                    a('    public %sOrBuilder get%sOrBuilder(int index) {' % (f.jtype, f.cap))
                    a('      return %s.get(index);' % f.var)
                    a('    }')
        else:
            b = bit[f.name]
            a('    public boolean has%s() {' % f.cap)
            a('      return ((bitField0_ & 0x%x) == 0x%x);' % (b, b))
            a('    }')
            if f.is_str:
                a('    public java.lang.String get%s() {' % f.cap)
                a('      java.lang.Object ref = %s;' % f.var)
                a('      if (ref instanceof java.lang.String) {')
                a('        return (java.lang.String) ref;')
                a('      }')
                a('      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;')
                a('      java.lang.String s = bs.toStringUtf8();')
                a('      if (bs.isValidUtf8()) {')
                a('        %s = s;' % f.var)
                a('      }')
                a('      return s;')
                a('    }')
                a('    public com.google.protobuf.ByteString get%sBytes() {' % f.cap)
                a('      java.lang.Object ref = %s;' % f.var)
                a('      if (ref instanceof java.lang.String) {')
                a('        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);')
                a('        %s = b;' % f.var)
                a('        return b;')
                a('      }')
                a('      return (com.google.protobuf.ByteString) ref;')
                a('    }')
            else:
                a('    public %s get%s() {' % (f.jtype, f.cap))
                a('      return %s;' % f.var)
                a('    }')
                if f.is_msg:
                    a('    public %sOrBuilder get%sOrBuilder() {' % (f.jtype, f.cap))
                    a('      return %s;' % f.var)
                    a('    }')
    a('')
    a('    private void initFields() {')
    for f in fields:
        if f.rep:
            a('      %s = java.util.Collections.emptyList();' % f.var)
        else:
            a('      %s = %s;' % (f.var, f.default))
    a('    }')
    a('')
    a('    public final boolean isInitialized() {')
    a('      byte isInitialized = memoizedIsInitialized;')
    a('      if (isInitialized != -1) {')
    a('        return isInitialized == 1;')
    a('      }')
    a('      memoizedIsInitialized = 1;')
    a('      return true;')
    a('    }')
    a('')
    a('    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {')
    a('      getSerializedSize();')
    for f in fields:
        if f.rep:
            a('      for (int i = 0; i < %s.size(); i++) {' % f.var)
            if f.is_msg:
                a('        output.writeMessage(%d, %s.get(i));' % (f.num, f.var))
            elif f.is_str:
                a('        output.writeBytes(%d, com.google.protobuf.ByteString.copyFromUtf8(%s.get(i)));' % (f.num, f.var))
            else:
                a('        output.%s(%d, %s.get(i));' % (f.write, f.num, f.var))
            a('      }')
        else:
            b = bit[f.name]
            a('      if (((bitField0_ & 0x%x) == 0x%x)) {' % (b, b))
            if f.is_msg:
                a('        output.writeMessage(%d, %s);' % (f.num, f.var))
            elif f.is_str:
                a('        output.writeBytes(%d, get%sBytes());' % (f.num, f.cap))
            else:
                a('        output.%s(%d, %s);' % (f.write, f.num, f.var))
            a('      }')
    a('      getUnknownFields().writeTo(output);')
    a('    }')
    a('')
    a('    public int getSerializedSize() {')
    a('      int size = memoizedSerializedSize;')
    a('      if (size != -1) {')
    a('        return size;')
    a('      }')
    a('      size = 0;')
    for f in fields:
        if f.rep:
            a('      for (int i = 0; i < %s.size(); i++) {' % f.var)
            if f.is_msg:
                a('        size += com.google.protobuf.CodedOutputStream.computeMessageSize(%d, %s.get(i));' % (f.num, f.var))
            elif f.is_str:
                a('        size += com.google.protobuf.CodedOutputStream.computeBytesSize(%d, com.google.protobuf.ByteString.copyFromUtf8(%s.get(i)));' % (f.num, f.var))
            else:
                a('        size += com.google.protobuf.CodedOutputStream.compute%sSize(%d, %s.get(i));' % (f.size, f.num, f.var))
            a('      }')
        else:
            b = bit[f.name]
            a('      if (((bitField0_ & 0x%x) == 0x%x)) {' % (b, b))
            if f.is_msg:
                a('        size += com.google.protobuf.CodedOutputStream.computeMessageSize(%d, %s);' % (f.num, f.var))
            elif f.is_str:
                a('        size += com.google.protobuf.CodedOutputStream.computeBytesSize(%d, get%sBytes());' % (f.num, f.cap))
            else:
                a('        size += com.google.protobuf.CodedOutputStream.compute%sSize(%d, %s);' % (f.size, f.num, f.var))
            a('      }')
    a('      size += getUnknownFields().getSerializedSize();')
    a('      memoizedSerializedSize = size;')
    a('      return size;')
    a('    }')
    a('')
    a('    @java.lang.Override')
    a('    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {')
    a('      return super.writeReplace();')
    a('    }')
    a('')
    for (arg, th) in [('com.google.protobuf.ByteString data', 'com.google.protobuf.InvalidProtocolBufferException'),
                      ('byte[] data', 'com.google.protobuf.InvalidProtocolBufferException'),
                      ('java.io.InputStream input', 'java.io.IOException'),
                      ('com.google.protobuf.CodedInputStream input', 'java.io.IOException')]:
        v = arg.split()[-1]
        a('    public static %s parseFrom(%s) throws %s {' % (name, arg, th))
        a('      return PARSER.parseFrom(%s);' % v)
        a('    }')
        a('    public static %s parseFrom(%s, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws %s {' % (name, arg, th))
        a('      return PARSER.parseFrom(%s, extensionRegistry);' % v)
        a('    }')
    a('    public static %s parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {' % name)
    a('      return PARSER.parseDelimitedFrom(input);')
    a('    }')
    a('    public static %s parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {' % name)
    a('      return PARSER.parseDelimitedFrom(input, extensionRegistry);')
    a('    }')
    a('')
    a('    public static Builder newBuilder() {')
    a('      return Builder.create();')
    a('    }')
    a('    public Builder newBuilderForType() {')
    a('      return newBuilder();')
    a('    }')
    a('    public static Builder newBuilder(%s prototype) {' % name)
    a('      return newBuilder().mergeFrom(prototype);')
    a('    }')
    a('    public Builder toBuilder() {')
    a('      return newBuilder(this);')
    a('    }')
    a('    @java.lang.Override')
    a('    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {')
    a('      return new Builder(parent);')
    a('    }')
    a('')
    # ---- Builder ----
    a('    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements %sOrBuilder {' % name)
    a('      private int bitField0_;')
    rbits = {}
    nb = len(singles)
    for i, f in enumerate([x for x in fields if x.rep]):
        rbits[f.name] = 1 << (nb + i)
    for f in fields:
        if f.rep:
            t = 'java.lang.String' if f.is_str else f.boxed
            a('      private java.util.List<%s> %s = java.util.Collections.emptyList();' % (t, f.var))
        elif f.is_str:
            a('      private java.lang.Object %s = "";' % f.var)
        elif f.is_msg:
            a('      private %s %s = %s;' % (f.jtype, f.var, f.default))
            a('      private %s.Builder %sBuilder;' % (f.jtype, f.var))
        else:
            a('      private %s %s;' % (f.jtype, f.var))
    a('')
    a('      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {')
    a('        return %s.%s;' % (outer, dvar))
    a('      }')
    a('      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {')
    a('        return %s.%s.ensureFieldAccessorsInitialized(%s.class, %s.Builder.class);' % (outer, tvar, name, name))
    a('      }')
    a('      private Builder() {')
    a('      }')
    a('      private Builder(com.google.protobuf.GeneratedMessage.BuilderParent parent) {')
    a('        super(parent);')
    a('      }')
    a('      private static Builder create() {')
    a('        return new Builder();')
    a('      }')
    a('      public Builder clear() {')
    a('        super.clear();')
    for f in fields:
        if f.rep:
            a('        %s = java.util.Collections.emptyList();' % f.var)
        elif f.is_msg:
            a('        %s = %s;' % (f.var, f.default))
            a('        %sBuilder = null;' % f.var)
        elif f.is_str:
            a('        %s = "";' % f.var)
        else:
            a('        %s = %s;' % (f.var, f.default))
    a('        bitField0_ = 0;')
    a('        return this;')
    a('      }')
    a('      public Builder clone() {')
    a('        return create().mergeFrom(buildPartial());')
    a('      }')
    a('      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {')
    a('        return %s.%s;' % (outer, dvar))
    a('      }')
    a('      public %s getDefaultInstanceForType() {' % name)
    a('        return %s.getDefaultInstance();' % name)
    a('      }')
    a('      public %s build() {' % name)
    a('        %s result = buildPartial();' % name)
    a('        if (!result.isInitialized()) {')
    a('          throw newUninitializedMessageException(result);')
    a('        }')
    a('        return result;')
    a('      }')
    a('      public %s buildPartial() {' % name)
    a('        %s result = new %s(this);' % (name, name))
    a('        int from_bitField0_ = bitField0_;')
    a('        int to_bitField0_ = 0;')
    for f in fields:
        if f.rep:
            rb = rbits[f.name]
            a('        if (((bitField0_ & 0x%x) == 0x%x)) {' % (rb, rb))
            a('          %s = java.util.Collections.unmodifiableList(%s);' % (f.var, f.var))
            a('          bitField0_ = (bitField0_ & ~0x%x);' % rb)
            a('        }')
            a('        result.%s = %s;' % (f.var, f.var))
        else:
            b = bit[f.name]
            a('        if (((from_bitField0_ & 0x%x) == 0x%x)) {' % (b, b))
            a('          to_bitField0_ |= 0x%x;' % b)
            a('        }')
            if f.is_msg:
                a('        result.%s = %sBuilder == null ? %s : %sBuilder.buildPartial();' % (f.var, f.var, f.var, f.var))
            else:
                a('        result.%s = %s;' % (f.var, f.var))
    a('        result.bitField0_ = to_bitField0_;')
    a('        onBuilt();')
    a('        return result;')
    a('      }')
    a('      public Builder mergeFrom(com.google.protobuf.Message other) {')
    a('        if (other instanceof %s) {' % name)
    a('          return mergeFrom((%s) other);' % name)
    a('        }')
    a('        super.mergeFrom(other);')
    a('        return this;')
    a('      }')
    a('      public Builder mergeFrom(%s other) {' % name)
    a('        if (other == %s.getDefaultInstance()) {' % name)
    a('          return this;')
    a('        }')
    for f in fields:
        if f.rep:
            rb = rbits[f.name]
            a('        if (!other.%s.isEmpty()) {' % f.var)
            a('          ensure%sIsMutable();' % f.cap)
            a('          %s.addAll(other.%s);' % (f.var, f.var))
            a('          onChanged();')
            a('        }')
        else:
            a('        if (other.has%s()) {' % f.cap)
            if f.is_msg:
                a('          merge%s(other.get%s());' % (f.cap, f.cap))
            elif f.is_str:
                b = bit[f.name]
                a('          bitField0_ |= 0x%x;' % b)
                a('          %s = other.%s;' % (f.var, f.var))
                a('          onChanged();')
            else:
                a('          set%s(other.get%s());' % (f.cap, f.cap))
            a('        }')
    a('        mergeUnknownFields(other.getUnknownFields());')
    a('        return this;')
    a('      }')
    a('      public final boolean isInitialized() {')
    a('        return true;')
    a('      }')
    a('      public Builder mergeFrom(com.google.protobuf.CodedInputStream input,')
    a('          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {')
    a('        %s parsedMessage = null;' % name)
    a('        try {')
    a('          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);')
    a('        } catch (com.google.protobuf.InvalidProtocolBufferException e) {')
    a('          parsedMessage = (%s) e.getUnfinishedMessage();' % name)
    a('          throw e;')
    a('        } finally {')
    a('          if (parsedMessage != null) {')
    a('            mergeFrom(parsedMessage);')
    a('          }')
    a('        }')
    a('        return this;')
    a('      }')
    for f in fields:
        if f.rep:
            rb = rbits[f.name]
            t = 'java.lang.String' if f.is_str else f.boxed
            a('      private void ensure%sIsMutable() {' % f.cap)
            a('        if (!((bitField0_ & 0x%x) == 0x%x)) {' % (rb, rb))
            a('          %s = new java.util.ArrayList<%s>(%s);' % (f.var, t, f.var))
            a('          bitField0_ |= 0x%x;' % rb)
            a('        }')
            a('      }')
            a('      public java.util.List<%s> get%sList() {' % (t, f.cap))
            a('        return java.util.Collections.unmodifiableList(%s);' % f.var)
            a('      }')
            a('      public int get%sCount() {' % f.cap)
            a('        return %s.size();' % f.var)
            a('      }')
            jt = 'java.lang.String' if f.is_str else f.jtype
            a('      public %s get%s(int index) {' % (jt, f.cap))
            a('        return %s.get(index);' % f.var)
            a('      }')
            if f.is_str:
                a('      public com.google.protobuf.ByteString get%sBytes(int index) {' % f.cap)
                a('        return com.google.protobuf.ByteString.copyFromUtf8(%s.get(index));' % f.var)
                a('      }')
            if f.is_msg:
                a('      public java.util.List<? extends %sOrBuilder> get%sOrBuilderList() {' % (f.jtype, f.cap))
                a('        return java.util.Collections.unmodifiableList(%s);' % f.var)
                a('      }')
                a('      public %sOrBuilder get%sOrBuilder(int index) {' % (f.jtype, f.cap))
                a('        return %s.get(index);' % f.var)
                a('      }')
                a('      /** A builder seeded from the element; build it and set it back to change the element. */')
                a('      public %s.Builder get%sBuilder(int index) {' % (f.jtype, f.cap))
                a('        return %s.get(index).toBuilder();' % f.var)
                a('      }')
                a('      public %s.Builder add%sBuilder() {' % (f.jtype, f.cap))
                a('        return %s.newBuilder();' % f.jtype)
                a('      }')
            prim = jt in ('int', 'long', 'boolean', 'float', 'double')
            a('      public Builder set%s(int index, %s value) {' % (f.cap, jt))
            if not prim:
                a('        if (value == null) {')
                a('          throw new NullPointerException();')
                a('        }')
            a('        ensure%sIsMutable();' % f.cap)
            a('        %s.set(index, value);' % f.var)
            a('        onChanged();')
            a('        return this;')
            a('      }')
            a('      public Builder add%s(%s value) {' % (f.cap, jt))
            if not prim:
                a('        if (value == null) {')
                a('          throw new NullPointerException();')
                a('        }')
            a('        ensure%sIsMutable();' % f.cap)
            a('        %s.add(value);' % f.var)
            a('        onChanged();')
            a('        return this;')
            a('      }')
            if f.is_msg:
                a('      public Builder add%s(%s.Builder builderForValue) {' % (f.cap, f.jtype))
                a('        return add%s(builderForValue.build());' % f.cap)
                a('      }')
            a('      public Builder addAll%s(java.lang.Iterable<? extends %s> values) {' % (f.cap, t))
            a('        ensure%sIsMutable();' % f.cap)
            a('        for (%s value : values) {' % t)
            a('          %s.add(value);' % f.var)
            a('        }')
            a('        onChanged();')
            a('        return this;')
            a('      }')
            a('      public Builder clear%s() {' % f.cap)
            a('        %s = java.util.Collections.emptyList();' % f.var)
            a('        bitField0_ = (bitField0_ & ~0x%x);' % rb)
            a('        onChanged();')
            a('        return this;')
            a('      }')
        else:
            b = bit[f.name]
            a('      public boolean has%s() {' % f.cap)
            a('        return ((bitField0_ & 0x%x) == 0x%x);' % (b, b))
            a('      }')
            if f.is_str:
                a('      public java.lang.String get%s() {' % f.cap)
                a('        java.lang.Object ref = %s;' % f.var)
                a('        if (!(ref instanceof java.lang.String)) {')
                a('          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();')
                a('          %s = s;' % f.var)
                a('          return s;')
                a('        }')
                a('        return (java.lang.String) ref;')
                a('      }')
                a('      public com.google.protobuf.ByteString get%sBytes() {' % f.cap)
                a('        java.lang.Object ref = %s;' % f.var)
                a('        if (ref instanceof java.lang.String) {')
                a('          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);')
                a('          %s = b;' % f.var)
                a('          return b;')
                a('        }')
                a('        return (com.google.protobuf.ByteString) ref;')
                a('      }')
                a('      public Builder set%s(java.lang.String value) {' % f.cap)
                a('        if (value == null) {')
                a('          throw new NullPointerException();')
                a('        }')
                a('        bitField0_ |= 0x%x;' % b)
                a('        %s = value;' % f.var)
                a('        onChanged();')
                a('        return this;')
                a('      }')
                a('      public Builder set%sBytes(com.google.protobuf.ByteString value) {' % f.cap)
                a('        if (value == null) {')
                a('          throw new NullPointerException();')
                a('        }')
                a('        bitField0_ |= 0x%x;' % b)
                a('        %s = value;' % f.var)
                a('        onChanged();')
                a('        return this;')
                a('      }')
                a('      public Builder clear%s() {' % f.cap)
                a('        bitField0_ = (bitField0_ & ~0x%x);' % b)
                a('        %s = getDefaultInstance().get%s();' % (f.var, f.cap))
                a('        onChanged();')
                a('        return this;')
                a('      }')
            elif f.is_msg:
                a('      public %s get%s() {' % (f.jtype, f.cap))
                a('        return %sBuilder == null ? %s : %sBuilder.buildPartial();' % (f.var, f.var, f.var))
                a('      }')
                a('      public %sOrBuilder get%sOrBuilder() {' % (f.jtype, f.cap))
                a('        return %sBuilder == null ? %s : %sBuilder;' % (f.var, f.var, f.var))
                a('      }')
                a('      public %s.Builder get%sBuilder() {' % (f.jtype, f.cap))
                a('        bitField0_ |= 0x%x;' % b)
                a('        onChanged();')
                a('        if (%sBuilder == null) {' % f.var)
                a('          %sBuilder = %s.toBuilder();' % (f.var, f.var))
                a('        }')
                a('        return %sBuilder;' % f.var)
                a('      }')
                a('      public Builder set%s(%s value) {' % (f.cap, f.jtype))
                a('        if (value == null) {')
                a('          throw new NullPointerException();')
                a('        }')
                a('        %s = value;' % f.var)
                a('        %sBuilder = null;' % f.var)
                a('        bitField0_ |= 0x%x;' % b)
                a('        onChanged();')
                a('        return this;')
                a('      }')
                a('      public Builder set%s(%s.Builder builderForValue) {' % (f.cap, f.jtype))
                a('        return set%s(builderForValue.build());' % f.cap)
                a('      }')
                a('      public Builder merge%s(%s value) {' % (f.cap, f.jtype))
                a('        %s current = get%s();' % (f.jtype, f.cap))
                a('        if (has%s() && current != %s.getDefaultInstance()) {' % (f.cap, f.jtype))
                a('          value = %s.newBuilder(current).mergeFrom(value).buildPartial();' % f.jtype)
                a('        }')
                a('        return set%s(value);' % f.cap)
                a('      }')
                a('      public Builder clear%s() {' % f.cap)
                a('        %s = %s;' % (f.var, f.default))
                a('        %sBuilder = null;' % f.var)
                a('        bitField0_ = (bitField0_ & ~0x%x);' % b)
                a('        onChanged();')
                a('        return this;')
                a('      }')
            else:
                a('      public %s get%s() {' % (f.jtype, f.cap))
                a('        return %s;' % f.var)
                a('      }')
                a('      public Builder set%s(%s value) {' % (f.cap, f.jtype))
                if f.typ == 'bytes':
                    a('        if (value == null) {')
                    a('          throw new NullPointerException();')
                    a('        }')
                a('        bitField0_ |= 0x%x;' % b)
                a('        %s = value;' % f.var)
                a('        onChanged();')
                a('        return this;')
                a('      }')
                a('      public Builder clear%s() {' % f.cap)
                a('        bitField0_ = (bitField0_ & ~0x%x);' % b)
                a('        %s = %s;' % (f.var, f.default))
                a('        onChanged();')
                a('        return this;')
                a('      }')
    a('    }')
    a('')
    a('    static {')
    a('      defaultInstance = new %s(true);' % name)
    a('      defaultInstance.initFields();')
    a('    }')
    a('  }')
    # presence bits are kept in a long, so a message may have up to 64 fields
    import re
    L = [re.sub(r'\b0x([0-9a-f]+)\b', r'0x\1L', x) for x in L]
    L = [x.replace('private int bitField0_;', 'private long bitField0_;')
          .replace('int mutable_bitField0_ = 0;', 'long mutable_bitField0_ = 0;')
          .replace('int from_bitField0_ = bitField0_;', 'long from_bitField0_ = bitField0_;')
          .replace('int to_bitField0_ = 0;', 'long to_bitField0_ = 0;') for x in L]
    if len(fields) > 64:
        raise SystemExit('more than 64 fields in ' + name)
    return L, dvar, tvar, [f.cap for f in fields]


def upper(name):
    out = ''
    for i, c in enumerate(name):
        if c.isupper() and i > 0 and not name[i - 1].isupper():
            out += '_'
        out += c.upper()
    return out


def main():
    spec = json.load(open(sys.argv[1]))
    outdir = sys.argv[2]
    outer = spec['outer']
    pkg = spec['package']
    java_pkg = spec.get('java_package', pkg)
    L = ['package %s;' % java_pkg, '',
         '// Protocol buffer classes for %s, written by build/pbgen/pbgen.py from' % spec['proto'],
         '// build/pbgen/%s.json in the form of the other Pb* classes here.' % outer,
         '// %s' % spec.get('note', 'Field numbers follow the spec file.'),
         'public final class %s {' % outer,
         '  private %s() {' % outer,
         '  }',
         '',
         '  public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {',
         '  }', '']
    tables = []
    for mi, m in enumerate(spec['messages']):
        body, dvar, tvar, caps = gen_message(spec, m, mi, outer)
        L += body
        L.append('')
        tables.append((mi, dvar, tvar, caps))
    for mi, dvar, tvar, caps in tables:
        L.append('  private static com.google.protobuf.Descriptors.Descriptor %s;' % dvar)
        L.append('  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable %s;' % tvar)
    L.append('')
    L.append('  public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {')
    L.append('    return descriptor;')
    L.append('  }')
    L.append('  private static com.google.protobuf.Descriptors.FileDescriptor descriptor;')
    L.append('  static {')
    L.append('    java.lang.String[] descriptorData = {')
    L.append('      ' + java_string_literal(file_descriptor(spec)))
    L.append('    };')
    L.append('    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =')
    L.append('        new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {')
    L.append('          public com.google.protobuf.ExtensionRegistry assignDescriptors(com.google.protobuf.Descriptors.FileDescriptor root) {')
    L.append('            descriptor = root;')
    for mi, dvar, tvar, caps in tables:
        L.append('            %s = getDescriptor().getMessageTypes().get(%d);' % (dvar, mi))
        L.append('            %s = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(%s,' % (tvar, dvar))
        L.append('                new java.lang.String[] { %s });' % ', '.join('"%s"' % c for c in caps))
    L.append('            return null;')
    L.append('          }')
    L.append('        };')
    deps = ', '.join('%s.getDescriptor()' % d['outer'] for d in spec.get('deps', []))
    L.append('    com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,')
    L.append('        new com.google.protobuf.Descriptors.FileDescriptor[] { %s }, assigner);' % deps)
    L.append('  }')
    L.append('}')
    path = os.path.join(outdir, java_pkg.replace('.', '/'), outer + '.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w').write('\n'.join(L) + '\n')
    print(path)


if __name__ == '__main__':
    main()
