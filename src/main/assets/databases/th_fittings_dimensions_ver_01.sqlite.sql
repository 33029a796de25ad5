-- th_fittings_dimensions_ver_01.sqlite: ASME B16.11 threaded fittings. Built by DatabaseHandler on first open.
-- Each size has two rows, inch first and mm second (ORDER BY units); sizes are bare (2, 1-1/2; DN 50).

-- 90 deg elbow: centre to end A, effective thread length L2
CREATE TABLE th90elbow_dbtable(_id INTEGER PRIMARY KEY, npd1 TEXT, dn1 TEXT, rating TEXT, units TEXT, a TEXT, l2 TEXT);
INSERT INTO th90elbow_dbtable VALUES (1, '1/2', '15', '2000', 'inch', '1.12', '0.534');
INSERT INTO th90elbow_dbtable VALUES (2, '1/2', '15', '2000', 'mm', '28', '13.6');
INSERT INTO th90elbow_dbtable VALUES (3, '1', '25', '2000', 'inch', '1.50', '0.683');
INSERT INTO th90elbow_dbtable VALUES (4, '1', '25', '2000', 'mm', '38', '17.3');
INSERT INTO th90elbow_dbtable VALUES (5, '2', '50', '2000', 'inch', '2.38', '0.757');
INSERT INTO th90elbow_dbtable VALUES (6, '2', '50', '2000', 'mm', '60', '19.2');
INSERT INTO th90elbow_dbtable VALUES (7, '1/2', '15', '3000', 'inch', '1.31', '0.534');
INSERT INTO th90elbow_dbtable VALUES (8, '1/2', '15', '3000', 'mm', '33', '13.6');
INSERT INTO th90elbow_dbtable VALUES (9, '1', '25', '3000', 'inch', '1.75', '0.683');
INSERT INTO th90elbow_dbtable VALUES (10, '1', '25', '3000', 'mm', '44', '17.3');
INSERT INTO th90elbow_dbtable VALUES (11, '2', '50', '3000', 'inch', '2.50', '0.757');
INSERT INTO th90elbow_dbtable VALUES (12, '2', '50', '3000', 'mm', '64', '19.2');
INSERT INTO th90elbow_dbtable VALUES (13, '1/2', '15', '6000', 'inch', '1.50', '0.534');
INSERT INTO th90elbow_dbtable VALUES (14, '1/2', '15', '6000', 'mm', '38', '13.6');
INSERT INTO th90elbow_dbtable VALUES (15, '1', '25', '6000', 'inch', '2.00', '0.683');
INSERT INTO th90elbow_dbtable VALUES (16, '1', '25', '6000', 'mm', '51', '17.3');
INSERT INTO th90elbow_dbtable VALUES (17, '2', '50', '6000', 'inch', '3.25', '0.757');
INSERT INTO th90elbow_dbtable VALUES (18, '2', '50', '6000', 'mm', '83', '19.2');

-- Tee: centre to end A and effective thread length L2, the same as the 90 deg elbow
CREATE VIEW thtee_dbtable AS SELECT * FROM th90elbow_dbtable;
