/*
 * Javassist transformer that rewrites the call instruction at pos. It inserts standLoad and
 * prologue before the call, opens a three-byte gap holding a copy of the original call, inserts
 * prologue again, and overwrites the original call with invokestatic on constant-pool index
 * jumpOffset. It returns the index of the copied call.
 */
package unnamed;

import javassist.NotFoundException;
import javassist.bytecode.BadBytecode;
import javassist.bytecode.CodeIterator;

public class HookInserter extends HookTransformer
{
    public HookInserter(CodeTransformer next, javassist.u15e9 sc, javassist.u15e9 mi) throws NotFoundException {
        super(next, sc, mi);
    }
    
    @Override
    protected int instrument(int pos, CodeIterator iterator) throws BadBytecode {
        // copy the original call into a gap and replace it with an invokestatic of the hook
        iterator.move(pos);
        iterator.insert(standLoad);
        iterator.insert(prologue);
        iterator.setMark(iterator.insertGap(3));
        iterator.insert(prologue);
        int next = iterator.next();

        int mark = iterator.getMark();
        // Only the opcode and a 16-bit operand are copied, three bytes in all, which matches the
        // gap size.
        iterator.writeByte(iterator.byteAt(next), mark);
        iterator.write16bit(iterator.u16bitAt(next + 1), mark + 1);
        // 184 = invokestatic
        iterator.writeByte(184, next);
        iterator.write16bit(jumpOffset, next + 1);


        iterator.move(mark);
        return iterator.next();
    }
}
