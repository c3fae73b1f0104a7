/*
 * Declares six operations on TestCondition: insert, delete, update, list all, list by order id,
 * and fetch one by question id.
 */
package com.elvarix.prodiahomeservicev2.model.local;

import java.util.List;

public interface TestConditionDao {
    void insert(TestCondition testCondition);

    void delete(TestCondition testCondition);

    void update(TestCondition testCondition);

    List<TestCondition> getAll();

    List<TestCondition> getTestConditionByOrderId(String orderId);

    TestCondition getTestConditionbyQuestionId(String questionId);
}
